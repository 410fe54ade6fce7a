/*
 * Builds fragments from a Context, each one keyed by an int.
 */
package com.ml.architecture.ui.basic.childs;

import android.content.Context;
import android.util.SparseArray;

public interface Basic_ChildGenerator {
    SparseArray<Basic_Fragment> generate(final Context context);
}
