/*
 * Stateless Body part, copied field by field through BasicPart's clone().
 */
package app.factories;

import platform.core.model.parts.Body;

public class BasicBody extends BasicPart implements Body {
}
