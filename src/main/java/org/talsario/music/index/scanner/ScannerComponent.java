/*
 * Declares the scanner graph, which takes shared objects from IndexComponent and service-bound
 * ones from ScannerModule. FACTORY is a function that builds one component for a given service
 * from an IndexComponent.
 */
package org.talsario.music.index.scanner;

import dagger.Component;

import org.talsario.music.index.IndexComponent;

import rx.functions.Func2;

@ScannerScope
@Component(
    dependencies = IndexComponent.class,
    modules = ScannerModule.class
)
public interface ScannerComponent {
    void inject(ScannerService service);

    Func2<IndexComponent, ScannerService, ScannerComponent> FACTORY
            = new Func2<IndexComponent, ScannerService, ScannerComponent>() {
        @Override
        public ScannerComponent call(IndexComponent indexComponent, ScannerService service) {
            return DaggerScannerComponent.builder()
                    .indexComponent(indexComponent)
                    .scannerModule(new ScannerModule(service))
                    .build();
        }
    };
}
