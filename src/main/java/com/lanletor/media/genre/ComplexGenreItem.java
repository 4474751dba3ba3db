/*
 * Pairs a genre with its MediaRequest stats as one list row. toString needs both fields set, or it
 * throws a NullPointerException.
 */
package com.lanletor.media.genre;

import unnamed.MediaRequest;
import unnamed.BaseState;

public final class ComplexGenreItem extends BaseState {
    public ComplexGenreItem$Genre genre;
    public MediaRequest stats;

    @Override
    public final String toString() {
        return genre.toString() + " [ " + stats.toString() + " ]";
    }
}
