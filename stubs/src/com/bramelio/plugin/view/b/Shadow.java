// Stand-in for the pay plugin's shadow definition (com.bramelio.plugin.view.b), read by the
// plugin's shadow painters in view.b.a: two shadow layers, each with its alpha, y offset and blur
// radius.
package com.bramelio.plugin.view.b;

public class Shadow {

    public int firstAlpha;
    public int secondAlpha;
    public float firstOffsetY;
    public float secondOffsetY;
    public float firstBlur;
    public float secondBlur;
}
