/*
 * Supplies ValidationView: get fetches a ValidationPresenter from the provider and returns it
 * through ReportBindingsModule.bindDomain, failing fast instead of injecting null.
 */
package com.ellaren.di;

import com.ellaren.domain.presenter.ValidationPresenter;
import com.ellaren.domain.presenter.ValidationView;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ReportFactory implements Factory<ValidationView> {
    private final ReportBindingsModule module;

    private final Provider<ValidationPresenter> provider;

    public ReportFactory(ReportBindingsModule module, Provider<ValidationPresenter> provider) {  
        // These asserts do nothing unless assertions are enabled, so constructing with null
        // normally succeeds and then breaks on the first get.
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    @Override 
    public ValidationView get() {  
        ValidationView provided = module.bindDomain(provider.get());
        // bindDomain returns its input, so only a null presenter gets here.
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<ValidationView> create(ReportBindingsModule module, Provider<ValidationPresenter> provider) {  
        return new ReportFactory(module, provider);
    }
}
