package c.d.b.a.a;

/**
 * Stand-in for the ad request (minified as c.d.b.a.a.d), built by a_2; a holds its data.
 */
public class d {
    public final a_2 a;

    public d(a_2 data) {
        a = data;
    }

    public static class a_2 {
        public d a() {
            return new d(this);
        }
    }
}
