/*
 * Draws one text layer onto a canvas, one character at a time. b() sets the color, alpha and
 * stroke width of the paints z and A, taking them from the animations F, G and H when those exist
 * and from the document data in C otherwise. When D.u() is true, each character is drawn from the
 * shape groups stored for it in E; otherwise it is drawn with a typeface from D. Both ways shift
 * the canvas right after each character, inside one save/restore pair. Shape contents are built
 * once per character and kept in B_2.
 */
package com.airbnb.lottie.c.c;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;

import com.airbnb.lottie.B;
import com.airbnb.lottie.K;
import com.airbnb.lottie.a.b.n;
import com.airbnb.lottie.g_2;
import com.airbnb.lottie.x;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class m extends c_2 {

    private final x D;
    // Buffer for drawing one character at a time.
    private final char[] w = new char[1];
    private final RectF x = new RectF();
    private final Matrix y = new Matrix();
    // Paint objects to reuse for drawing.
    private final Paint z = new k(this, 1);
    private final Paint A = new l(this, 1);
    // Glyph shape contents, built once per font character.
    private final Map<com.airbnb.lottie.c.d_2, List<com.airbnb.lottie.a.a.d_2>> B_2 = new HashMap<>();

    private final g_2 E;
    private final n C;
    private com.airbnb.lottie.a.b.a_2<Integer, Integer> F;
    private com.airbnb.lottie.a.b.a_2<Integer, Integer> G;
    private com.airbnb.lottie.a.b.a_2<Float, Float> H;
    private com.airbnb.lottie.a.b.a_2<Float, Float> I;

    /**
     * Each of the four text properties from layerModel.r() becomes an animation only if present,
     * and is passed to X.a(this) and a(X). A field left null makes b() use the static document
     * value instead.
     */
    m(x lottieDrawable, g layerModel) {
        super(lottieDrawable, layerModel);
        D = lottieDrawable;
        E = layerModel.a();
        C = layerModel.q().a();
        C.a(this);
        a(C);

        com.airbnb.lottie.c.a.k textProperties = layerModel.r();
        if (textProperties != null && textProperties.a != null) {
            F = textProperties.a.a();
            F.a(this);
            a(F);
        }
        if (textProperties != null && textProperties.b != null) {
            G = textProperties.b.a();
            G.a(this);
            a(G);
        }
        if (textProperties != null && textProperties.c != null) {
            H = textProperties.c.a();
            H.a(this);
            a(H);
        }
        if (textProperties != null && textProperties.d != null) {
            I = textProperties.d.a();
            I.a(this);
            a(I);
        }
    }

    @Override
    void b(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        canvas.save();
        // Only the typeface path puts parentMatrix on the canvas. The glyph path applies
        // parentMatrix to each path instead.
        if (!D.u()) {
            canvas.setMatrix(parentMatrix);
        }

        com.airbnb.lottie.c.b_2 documentData = C.d();
        com.airbnb.lottie.c.c_2 font = (com.airbnb.lottie.c.c_2) E.f().get(documentData.b);
        if (font == null) {
            // The font can't be found, so the text can't be drawn.
            canvas.restore();
            return;
        }

        if (F != null) {
            z.setColor(F.d());
        } else {
            z.setColor(documentData.h);
        }

        if (G != null) {
            A.setColor(G.d());
        } else {
            A.setColor(documentData.i);
        }

        // Scales u.c().d() by 255/100 with integer division, so 50 gives 12750 / 100 = 127. Both
        // paints share this alpha.
        int alpha = (Integer) u.c().d() * 255 / 100;
        z.setAlpha(alpha);
        A.setAlpha(alpha);

        if (H != null) {
            A.setStrokeWidth(H.d());
        } else {
            // Without H, the width is j times f_2.a() times the scale of parentMatrix; for
            // example, j = 2 with factors 3 and 0.5 gives 3.
            float parentScale = com.airbnb.lottie.f.f_2.a(parentMatrix);
            A.setStrokeWidth((float) (documentData.j * (double) com.airbnb.lottie.f.f_2.a() * parentScale));
        }

        if (D.u()) {
            a(documentData, parentMatrix, font, canvas);
        } else {
            a(documentData, font, parentMatrix, canvas);
        }

        // Undoes the matrix change and every per-character translate the helpers made.
        canvas.restore();
    }

    private void a(com.airbnb.lottie.c.b_2 documentData, com.airbnb.lottie.c.c_2 font, Matrix parentMatrix, Canvas canvas) {
        float parentScale = com.airbnb.lottie.f.f_2.a(parentMatrix);
        // With no typeface for font.a() and font.c(), nothing is drawn, and b() still restores the
        // canvas.
        Typeface typeface = D.a(font.a(), font.c());
        if (typeface == null) {
            return;
        }
        String text = documentData.a;
        K textDelegate = D.p();
        // A text delegate, when set, supplies the text that is drawn.
        if (textDelegate != null) {
            text = textDelegate.a(text);
        }

        z.setTypeface(typeface);
        z.setTextSize((float) (documentData.c * (double) com.airbnb.lottie.f.f_2.a()));
        // A takes z's typeface and size so that both paints draw the same glyph. The advance is
        // measured with z alone.
        A.setTypeface(z.getTypeface());
        A.setTextSize(z.getTextSize());

        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);

            a(c, documentData, canvas);

            w[0] = c;
            float charWidth = z.measureText(w, 0, 1);
            // e is divided by 10 (e = 50 gives 5), I's value is added, and the sum is scaled by
            // parentScale. charWidth gets no parentScale.
            float tracking = documentData.e / 10f;
            if (I != null) {
                tracking += I.d();
            }

            canvas.translate(charWidth + (tracking * parentScale), 0);
        }
    }

    private void a(com.airbnb.lottie.c.b_2 documentData, Matrix parentMatrix, com.airbnb.lottie.c.c_2 font, Canvas canvas) {
        // c / 100, so c = 50 gives a multiplier of 0.5 for each glyph shape.
        float textScaleMultiplier = (float) documentData.c / 100f;
        float parentScale = com.airbnb.lottie.f.f_2.a(parentMatrix);
        String text = documentData.a;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Glyphs are looked up by a hash of the character and the font's a() and c(). A
            // character that is not found is skipped and does not move the origin.
            int characterHash = com.airbnb.lottie.c.d_2.a(c, font.a(), font.c());
            com.airbnb.lottie.c.d_2 character = (com.airbnb.lottie.c.d_2) E.b().b(characterHash);
            if (character == null) {
                continue;
            }

            a(character, parentMatrix, textScaleMultiplier, documentData, canvas);
            // For example, b() = 600, multiplier 0.5, f_2.a() = 2 and parentScale 1 give an
            // advance of 600.
            float width = (float) character.b() * textScaleMultiplier * com.airbnb.lottie.f.f_2.a() * parentScale;
            // Add tracking
            float tracking = documentData.e / 10f;
            if (I != null) {
                tracking += I.d();
            }
            canvas.translate(width + (tracking * parentScale), 0);
        }
    }

    private void a(com.airbnb.lottie.c.d_2 character, Matrix parentMatrix, float textScaleMultiplier, com.airbnb.lottie.c.b_2 documentData, Canvas canvas) {
        List<com.airbnb.lottie.a.a.d_2> contents = a(character);
        for (int i = 0; i < contents.size(); i++) {
            Path path = contents.get(i).getPath();
            path.computeBounds(x, false);

            // Pre-operations run first on the path: it is scaled, then moved up by g times
            // f_2.a(), then mapped by parentMatrix.
            y.set(parentMatrix);
            y.preTranslate(0, ((float) -documentData.g) * com.airbnb.lottie.f.f_2.a());
            y.preScale(textScaleMultiplier, textScaleMultiplier);
            path.transform(y);

            // When k is true, z is painted first and A goes on top; when false, the order is
            // reversed. The character path follows the same rule.
            if (documentData.k) {
                a(path, z, canvas);
                a(path, A, canvas);
            } else {
                a(path, A, canvas);
                a(path, z, canvas);
            }
        }
    }

    private void a(Path path, Paint paint, Canvas canvas) {
        // Skips a paint that would leave no mark, either a transparent color or a stroke with zero
        // width.
        if (paint.getColor() == Color.TRANSPARENT) {
            return;
        }
        if (paint.getStyle() == Paint.Style.STROKE && paint.getStrokeWidth() == 0) {
            return;
        }
        canvas.drawPath(path, paint);
    }

    private void a(char c, com.airbnb.lottie.c.b_2 documentData, Canvas canvas) {
        w[0] = c;
        if (documentData.k) {
            a(w, z, canvas);
            a(w, A, canvas);
        } else {
            a(w, A, canvas);
            a(w, z, canvas);
        }
    }

    private void a(char[] charArray, Paint paint, Canvas canvas) {
        if (paint.getColor() == Color.TRANSPARENT) {
            return;
        }
        if (paint.getStyle() == Paint.Style.STROKE && paint.getStrokeWidth() == 0) {
            return;
        }
        // Draws the single buffered character at the current origin.
        canvas.drawText(charArray, 0, 1, 0, 0, paint);
    }

    private List<com.airbnb.lottie.a.a.d_2> a(com.airbnb.lottie.c.d_2 character) {
        // Because of the containsKey check, a character is built only once; HashMap matches keys
        // with d_2's equals and hashCode.
        if (B_2.containsKey(character)) {
            return B_2.get(character);
        }
        List<com.airbnb.lottie.c.b.n> shapes = character.a();
        int size = shapes.size();
        List<com.airbnb.lottie.a.a.d_2> contents = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            com.airbnb.lottie.c.b.n shapeGroup = shapes.get(i);
            contents.add(new com.airbnb.lottie.a.a.d_2(D, this, shapeGroup));
        }
        B_2.put(character, contents);
        return contents;
    }

    /**
     * After the base class handles the call, a callback for B.a, B.b, B.k or B.l is passed on to
     * F, G, H or I, but only if that animation exists.
     */
    @Override
    public <T> void a(T property, com.airbnb.lottie.g.c_2<T> callback) {
        super.a(property, callback);
        if (property == B.a && F != null) {
            F.a((com.airbnb.lottie.g.c_2<Integer>) callback);
        } else if (property == B.b && G != null) {
            G.a((com.airbnb.lottie.g.c_2<Integer>) callback);
        } else if (property == B.k && H != null) {
            H.a((com.airbnb.lottie.g.c_2<Float>) callback);
        } else if (property == B.l && I != null) {
            I.a((com.airbnb.lottie.g.c_2<Float>) callback);
        }
    }
}
