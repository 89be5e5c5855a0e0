// Stand-in for LWJGL 2's OpenGL binding (not LWJGL's code): there is no OpenGL context here, so the
// colour is only kept.
package org.lwjgl.opengl;

public class GL11 {
    public static float[] color = { 1f, 1f, 1f };

    public static void glColor3f(float red, float green, float blue) {
        color = new float[] { red, green, blue };
    }
}
