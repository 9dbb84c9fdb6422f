// Stand-in for the outside common.app.handler library, which no registry serves.
package common.app.handler;

public class BaseHandler {
}
