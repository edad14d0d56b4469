package app.lucky.dog.core.resources.ui.page.inform;

import com.cs.bd.dalnetro.core.widget.AutoViewFlipper;

/** The winner notices the flipper cycles through; index is the next one to show. */
public class InformTextFactory implements AutoViewFlipper.ItemFactory {

    public int index;
    public CharSequence[] texts;

    public InformTextFactory(CharSequence[] texts) {
        this.texts = texts;
    }
}
