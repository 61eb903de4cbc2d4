/*
 * Call, Sms and Email choices, carried inside OptionType.MoreContacts to tag an Option.
 */
package lt.brisarex.data.model.option

enum class MoreContactsOptionType {
    Call,
    Sms,
    Email
}
