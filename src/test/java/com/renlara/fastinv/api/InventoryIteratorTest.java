/*
 * Checks that the default advance(n) of ISlotlessInventoryIterator steps its single-step method n
 * times and stops at the first false.
 */
package com.renlara.fastinv.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

import org.junit.jupiter.api.Test;

class InventoryIteratorTest
{
	@Test
	void advanceStopsAtTheFirstFailedStep()
	{
		// A caller's iterator over three slots, of which only advance() is its own.
		final int[] steps = { 0 };
		final ISlotlessInventoryIterator iterator = (ISlotlessInventoryIterator) Proxy.newProxyInstance(this.getClass().getClassLoader(),
				new Class<?>[] { ISlotlessInventoryIterator.class },
				(proxy, method, args) -> method.isDefault() ? InvocationHandler.invokeDefault(proxy, method, args) : ++steps[0] <= 3);

		assertTrue(iterator.advance(0));
		assertEquals(0, steps[0]);
		// Steps 1 to 3 succeed and step 4 fails, so steps stops at 4, not 5; advance(0) took none
		// and returned true.
		assertFalse(iterator.advance(5));
		assertEquals(4, steps[0]);
	}
}
