/*
 * Product-showcase setting value; its label comes from IddUserSettingBooleanValue.
 */
package jp.co.draratro.mc.camera.idd.value

import jp.co.draratro.mc.camera.configuration.parameters.ProductShowcase

class IddProductShowcase(value: ProductShowcase) :
    IddUserSettingBooleanValue<ProductShowcase>(value)
