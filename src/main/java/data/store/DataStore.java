package data.store;

import nf.p_2;

/**
 * DataStoreFactory.create always returns a FileDataStore for this interface.
 */
public interface DataStore {
    ag.b_2 getData();

    Object update(p_2 transform, ff.d_2 continuation);
}
