/*
 * Holds the view tag key the inflate aspect stores layout ids under.
 */
package app.aspect;

public final class ResourceIds {
	public static final int common_key_mark_inflate_layout_name = 0x7f09013e;
}
