package sdei.merchant.xCash.utilsG;

import android.text.Editable;
import android.text.Html;
import android.text.Spanned;

import org.xml.sax.XMLReader;

/**
 * Handles the list tags Html.fromHtml leaves to a tag handler: each li starts a new bulleted line,
 * and a list starts and ends on a line of its own.
 */
public class CustomTagHandler implements Html.TagHandler {

    /**
     * Parses with this handler; a null text gives null.
     */
    public static Spanned fromHtml(String html) {
        if (html == null)
            return null;
        return Html.fromHtml(html, null, new CustomTagHandler());
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (tag.equalsIgnoreCase("li")) {
            if (opening) {
                startLine(output);
                output.append("\u2022 ");
            }
        } else if (tag.equalsIgnoreCase("ul") || tag.equalsIgnoreCase("ol")) {
            startLine(output);
        }
    }

    private void startLine(Editable output) {
        if (output.length() > 0 && output.charAt(output.length() - 1) != '\n')
            output.append('\n');
    }
}
