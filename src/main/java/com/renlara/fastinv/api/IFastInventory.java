/*
 * Bundles insertion, slot visiting and extraction defaults into one inventory interface.
 */
package com.renlara.fastinv.api;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface IFastInventory extends IInsertableInventory, IVisitableInventory, IExtractableInventory
{
}
