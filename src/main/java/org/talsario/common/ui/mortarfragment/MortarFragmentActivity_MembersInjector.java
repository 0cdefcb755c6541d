/*
 * Sets the activity's FragmentManagerOwner field from a provider, after first handing the same
 * instance to the supertype injector. A subclass's injector can pass this one in as its supertype
 * step, so the field is filled before the subclass's own fields.
 */
package org.talsario.common.ui.mortarfragment;

import android.support.v7.app.AppCompatActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills MortarFragmentActivity's FragmentManagerOwner after the AppCompatActivity supertype
 * injector has run. Subclass injectors take this one as their supertype injector.
 */
public final class MortarFragmentActivity_MembersInjector implements MembersInjector<MortarFragmentActivity> {
  private final MembersInjector<? super MortarFragmentActivity> supertypeInjector;

  private final Provider<FragmentManagerOwner> mFragmentManagerOwnerProvider;

  public MortarFragmentActivity_MembersInjector(
      MembersInjector<? super MortarFragmentActivity> supertypeInjector,
      Provider<FragmentManagerOwner> mFragmentManagerOwnerProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mFragmentManagerOwnerProvider != null;
    this.mFragmentManagerOwnerProvider = mFragmentManagerOwnerProvider;
  }

  @Override
  public void injectMembers(MortarFragmentActivity instance) {
    // A null instance fails here, before the supertype injector is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members go first, so the assignment below comes last and overrides anything set
    // earlier on that field.
    supertypeInjector.injectMembers(instance);
    // The provider's get() runs once per injection, so the activity holds whatever instance the
    // provider returns at that moment.
    instance.mFragmentManagerOwner = mFragmentManagerOwnerProvider.get();
  }

  public static MembersInjector<MortarFragmentActivity> create(
      MembersInjector<? super MortarFragmentActivity> supertypeInjector,
      Provider<FragmentManagerOwner> mFragmentManagerOwnerProvider) {
    return new MortarFragmentActivity_MembersInjector(supertypeInjector, mFragmentManagerOwnerProvider);
  }
}
