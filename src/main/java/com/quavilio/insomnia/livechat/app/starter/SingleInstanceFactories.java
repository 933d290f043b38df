/*
 * Static entry point that builds a Koin SingleInstanceFactory for a bean definition and a module,
 * by forwarding both to SlideOffsetFunction.create.
 */
package com.quavilio.insomnia.livechat.app.starter;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.instance.SingleInstanceFactory;

public abstract class SingleInstanceFactories {
    public static SingleInstanceFactory createSingleInstanceFactory(BeanDefinition beanDefinition, org.koin.core.module.Module module) {
        return SlideOffsetFunction.create(beanDefinition, module);
    }
}
