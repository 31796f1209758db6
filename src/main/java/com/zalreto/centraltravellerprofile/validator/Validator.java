/*
 * Marker type with no methods; implementing it makes a validator Serializable.
 */
package com.zalreto.centraltravellerprofile.validator;

import java.io.Serializable;

public interface Validator extends Serializable {
}
