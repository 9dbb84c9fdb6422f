/*
 * Supplies header, trailer, body, block, index and footer parts to the platform's part factory.
 * Each create method returns a clone of its configured prototype, or a new default instance when
 * no prototype is set. Setting a prototype through a setter changes what every later create call
 * on that object returns, and passing null goes back to fresh defaults. A single shared object is
 * held in a static field and reached through getInstance. How deep each copy goes depends on that
 * part's own clone method.
 */
package app.factories;

import platform.core.model.parts.Block;
import platform.core.model.parts.Body;
import platform.core.model.parts.Footer;
import platform.core.model.parts.Header;
import platform.core.model.parts.Index;
import platform.core.model.parts.PartFactory;
import platform.core.model.parts.Trailer;

public class ComponentRegistry implements PartFactory {
 /**
  * The cast assumes the prototype's clone returns an object of the prototype's class; the same
  * pattern repeats in every create method below.
  */
 public Header createHeader () {
  if (this.headerPrototype != null)
   return (BasicHeader) this.headerPrototype.clone();
  else
   return new BasicHeader();
 }
 private BasicHeader headerPrototype;
 public void setHeaderPrototype (BasicHeader prototype) {
  this.headerPrototype = prototype;
 }
 public Trailer createTrailer () {
  if (this.trailerPrototype != null)
   return (BasicTrailer) this.trailerPrototype.clone();
  else
   return new BasicTrailer();
 }
 private BasicTrailer trailerPrototype;
 public void setTrailerPrototype(BasicTrailer trailerPrototype) {
  this.trailerPrototype = trailerPrototype;
 }
 public Body createBody () {
  if (this.bodyPrototype != null)
   return (BasicBody) this.bodyPrototype.clone();
  else
   return new BasicBody();
 }
 private BasicBody bodyPrototype;
 public void setBodyPrototype (BasicBody prototype) {
  this.bodyPrototype = prototype;
 }
 public Block createBlock () {
  if (this.blockPrototype != null)
   return (ValueBlock) this.blockPrototype.clone();
  else
   return new ValueBlock();
 }
 private ValueBlock blockPrototype;
 public void setBlockPrototype (ValueBlock prototype) {
  this.blockPrototype = prototype;
 }
 public Index createIndex () {
  if (this.indexPrototype != null)
   return (BasicIndex) this.indexPrototype.clone();
  else
   return new BasicIndex();
 }
 private BasicIndex indexPrototype;
 public void setIndexPrototype (BasicIndex prototype) {
  this.indexPrototype = prototype;
 }
 public Footer createFooter () {
  if (this.footerPrototype != null)
   return (BasicFooter) this.footerPrototype.clone();
  else
   return new BasicFooter();
 }
 private BasicFooter footerPrototype;
 public void setFooterPrototype (BasicFooter prototype) {
  this.footerPrototype = prototype;
 }
 /**
  * Created eagerly when the class loads. The implicit public constructor still allows separate
  * registries with their own prototypes.
  */
 private static ComponentRegistry instance = new ComponentRegistry();
 public static ComponentRegistry getInstance () {
  return instance;
 }
}
