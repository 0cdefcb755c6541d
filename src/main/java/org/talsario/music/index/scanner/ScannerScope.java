/*
 * Scope annotation on ScannerComponent that ties scoped bindings to each component.
 */
package org.talsario.music.index.scanner;

import javax.inject.Scope;

@Scope
public @interface ScannerScope {
}
