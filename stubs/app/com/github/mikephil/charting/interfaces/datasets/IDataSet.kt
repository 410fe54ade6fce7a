// Stand-in for MPAndroidChart's data set interfaces (no registry serves MPAndroidChart).
package com.github.mikephil.charting.interfaces.datasets

import com.github.mikephil.charting.data.Entry

interface IDataSet<E : Entry> { fun getEntries(): List<E> }
interface ILineDataSet : IDataSet<Entry>
