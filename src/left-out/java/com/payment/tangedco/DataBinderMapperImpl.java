package com.payment.tangedco;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Zero initial capacity, so the map starts empty and grows only if entries are put into it.
   */
  private static final SparseIntArray emptyIdMap = new SparseIntArray(0);
}
