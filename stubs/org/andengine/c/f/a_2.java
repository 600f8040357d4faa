// Stand-in for the 2D engine's text (no drawing): only what the game calls. Its size follows the font.
package org.andengine.c.f;

public class a_2 extends org.andengine.c.d.d {
    private final org.andengine.opengl.a.a_2 font;
    private volatile CharSequence text;

    public a_2(float x, float y, org.andengine.opengl.a.a_2 font, CharSequence text, int maxLength, org.andengine.opengl.d.e vbom) {
        super(x, y, 0, 0, vbom);
        this.font = font;
        a(text);
    }

    public a_2(org.andengine.opengl.a.a_2 font, CharSequence text, org.andengine.opengl.d.e vbom) {
        this(0, 0, font, text, text == null ? 0 : text.length(), vbom);
    }

    /** Sets the text; width is the longest line's length x size x 0.6, height the lines x size. */
    public void a(CharSequence text) {
        this.text = text == null ? "" : text;
        String[] lines = this.text.toString().split("\n", -1);
        int longest = 0;
        for (String line : lines) {
            longest = Math.max(longest, line.length());
        }
        float size = font == null ? 0 : font.getSize();
        g(longest * size * 0.6f);
        h(lines.length * size);
    }

    public CharSequence d() {
        return text;
    }
}
