package com.evnonex;

/**
 * A colour listener for both swatch adapters, the ColorAdapter1 and ColorAdapter2 constructors
 * store it as either interface.
 */
public interface SecondClass extends ColorAdapterInterface, ColorAdapterInterface2 {
}
