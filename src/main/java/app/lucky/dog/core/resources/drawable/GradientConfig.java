package app.lucky.dog.core.resources.drawable;

/** A text drawn as a picture: its size (dp), outline, shadow and the colours of its vertical gradient. */
public class GradientConfig {

    public final String text;
    public float textSize;
    public float outlineWidth;
    public float shadowRadius;
    public String[] colors;

    public GradientConfig(String text) {
        this.text = text;
    }
}
