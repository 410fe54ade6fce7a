/*
 * Defines a subclass of RFMessage whose only addition is a fixed serialVersionUID.
 */
package quatavel.model;

import quatavel.controller.RFMessage;

public class RFValueObject extends RFMessage {

    public static final long serialVersionUID = 1;
}
