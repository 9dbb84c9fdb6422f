/*
 * Subclasses BaseHandler without adding any members, so all its behavior is inherited.
 */
package app.support;

import common.app.handler.BaseHandler;

public class SupportHandler extends BaseHandler {
}
