/*
 * Stateless Footer part; BasicPart's clone() gives each copy.
 */
package app.factories;

import platform.core.model.parts.Footer;

public class BasicFooter extends BasicPart implements Footer {
}
