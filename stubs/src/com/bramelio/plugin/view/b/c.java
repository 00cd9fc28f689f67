// Stand-in for the pay plugin's shadow definition (com.bramelio.plugin.view.b), read by the
// plugin's shadow painters in view.b.a: alphas a and b, y-offsets c and d, blur radii e and f.
package com.bramelio.plugin.view.b;

public class c {

    public int a;
    public int b;
    public float c;
    public float d;
    public float e;
    public float f;
}
