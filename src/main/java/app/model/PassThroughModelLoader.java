/*
 * Hands the model straight back as the loaded data. a() wraps the source in a DataFetcher whose
 * a(priority) returns it cast to Result, whatever the size or priority, and whose no-argument a()
 * uses the source's toString() as its id.
 */
package app.model;

import c.c.a.l.j.i;

public class PassThroughModelLoader<Result,Source extends Result> implements i<Source,Result>{

    @Override
    public c.c.a.l.h.a_2<Result> a(Source source, int width, int height) {
        return new DataFetcher<>(source);
    }

    public static class DataFetcher<Source,Result> implements c.c.a.l.h.a_2<Result>{
        public final Source data;

        public DataFetcher(Source data) {
            this.data = data;
        }

        @Override
        public void b() {

        }

        @Override
        public Result a(c.c.a.f priority) {
            return (Result) data;
        }

        @Override
        public void cancel() {

        }

        @Override
        public String a() {
            return data.toString();
        }
    }

}
