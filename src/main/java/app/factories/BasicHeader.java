/*
 * Stateless Header part whose copies come from BasicPart's shallow clone().
 */
package app.factories;

import platform.core.model.parts.Header;

public class BasicHeader extends BasicPart implements Header {
}
