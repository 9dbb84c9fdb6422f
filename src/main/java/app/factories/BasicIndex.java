/*
 * Stateless Index part; copying goes through BasicPart's clone().
 */
package app.factories;

import platform.core.model.parts.Index;

public class BasicIndex extends BasicPart implements Index {
}
