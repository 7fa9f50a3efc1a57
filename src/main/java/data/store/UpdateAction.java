package data.store;

import nf.p_2;

/**
 * Takes the block to run and a continuation, and returns its outcome as a plain Object.
 */
public interface UpdateAction {
    Object transform(p_2 block, ff.d_2 continuation);
}
