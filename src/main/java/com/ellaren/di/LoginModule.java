package com.ellaren.di;

import dagger.Module;

/**
 * Passed to DaggerLoginComponent by NoAccountStreamActivity; its graph needs no binding of its own.
 */
@Module
public class LoginModule {
}
