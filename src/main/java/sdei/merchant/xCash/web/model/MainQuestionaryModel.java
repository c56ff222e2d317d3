package sdei.merchant.xCash.web.model;

import java.io.Serializable;

/**
 * One step of the questionary list, built from an "id|title|description" entry of the questionary
 * array; saved follows the server's completion flag for the step.
 */
public class MainQuestionaryModel implements Serializable {
    private String id;
    private String title;
    private String desc;
    private boolean saved;

    public MainQuestionaryModel(String id, String title, String desc) {
        this.id = id;
        this.title = title;
        this.desc = desc;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public boolean isSaved() {
        return saved;
    }

    public void setSaved(boolean saved) {
        this.saved = saved;
    }
}
