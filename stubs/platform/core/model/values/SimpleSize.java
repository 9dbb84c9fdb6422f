// Stand-in for the outside platform library, which no registry serves.
package platform.core.model.values;

import platform.core.model.content.values.ContentValue;

public class SimpleSize implements Size {
 private final ContentValue value;
 public SimpleSize () {
  this(null);
 }
 public SimpleSize (ContentValue value) {
  this.value = value;
 }
 public ContentValue getValue () {
  return this.value;
 }
}
