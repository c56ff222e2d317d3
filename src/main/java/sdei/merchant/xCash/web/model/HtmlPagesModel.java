/*
 * Holds a page's title, content and updated_at text as read-only strings, with no parsing or
 * fallback.
 */
package sdei.merchant.xCash.web.model;

import java.io.Serializable;

public class HtmlPagesModel implements Serializable {
    private String title;
    private String content;
    private String updated_at;

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdated_at() {
        return updated_at;
    }
}
