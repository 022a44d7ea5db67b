/*
 * Supplies arrays holding 0 to size-1, reusing precomputed ones for sizes up to 255.
 */
package com.renlara.fastinv.common.util;

import javax.annotation.Nonnegative;

import org.apache.commons.lang3.ArrayUtils;

public final class CommonUtils
{
	private static final int[] EMPTY_INT_ARRAY = ArrayUtils.EMPTY_INT_ARRAY;

	/**
	 * Results for sizes 0 to 255 are shared and must not be modified; a negative size fails on the
	 * array index.
	 */
	public static int[] getCachedIndices(@Nonnegative int size)
	{
		return size <= MAX_CACHED_INDICES_SIZE ? CACHED_INDICES[size] : makeIndices(size);
	}

	public static int[] makeIndices(@Nonnegative int size)
	{
		if (size == 0)
			return EMPTY_INT_ARRAY;

		int[] indices = new int[size];

		for (int i = 0; i < size; ++i)
			indices[i] = i;

		return indices;
	}

	// Cache

	private static final int MAX_CACHED_INDICES_SIZE = 255;
	private static final int[][] CACHED_INDICES = new int[MAX_CACHED_INDICES_SIZE + 1][];

	/**
	 * EMPTY_INT_ARRAY is declared above, so it is already set when this block caches it for size
	 * 0.
	 */
	static
	{
		for (int i = 0; i <= MAX_CACHED_INDICES_SIZE; ++i)
			CACHED_INDICES[i] = makeIndices(i);
	}
}
