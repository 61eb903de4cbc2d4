/*
 * Exposes a read-only list of Option items that implementations supply.
 */
package lt.brisarex.provider

import lt.brisarex.data.model.option.Option

interface OptionProviderInterface {
    val items: List<Option>
}
