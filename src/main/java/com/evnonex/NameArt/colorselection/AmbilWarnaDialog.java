package com.evnonex.NameArt.colorselection;

/**
 * A colour selection dialog; TextSelect only keeps a field of this type.
 */
public class AmbilWarnaDialog {
}
