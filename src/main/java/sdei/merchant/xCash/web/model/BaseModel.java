/*
 * Wraps a response in a status text, a message and a data payload of type G.
 */
package sdei.merchant.xCash.web.model;

import java.io.Serializable;

public class BaseModel<G> implements Serializable {
    private String status;
    private String message;
    private G data;

    public G getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean getStatus() {
        // True when status is "OK" or "200", ignoring case; status must not be null, or this
        // throws NullPointerException.
        return status.equalsIgnoreCase("OK") || status.equalsIgnoreCase("200");
    }
}
