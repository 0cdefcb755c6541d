/*
 * Binds the owning ScannerService, fixed at construction, and exposes MetaExtractorImpl as the
 * MetaExtractor interface.
 */
package org.talsario.music.index.scanner;

import dagger.Provides;

@dagger.Module
public class ScannerModule {
    final ScannerService service;
    public ScannerModule(ScannerService service) {
        this.service = service;
    }

    @Provides ScannerService provideService() {
        return service;
    }

    @Provides MetaExtractor provideMetaExtractor(MetaExtractorImpl impl) {
        return impl;
    }

}
