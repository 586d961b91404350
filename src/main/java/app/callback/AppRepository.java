package app.callback;

/**
 * The callback that AppListLoader holds; what it reports is up to the type that implements it.
 */
public interface AppRepository {
}
