/*
 * A serializable class that declares no fields or methods of its own.
 */
package sdei.merchant.xCash.features;

import java.io.Serializable;

public class UpdateViaNotificationBus implements Serializable {
}
