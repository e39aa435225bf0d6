package com.brimemex.focuscafe.network.resultbeans

/** One membership type's page in the VIP centre: its cards, pictures, templates and recent buyers. */
class UserMemberShipStore(
    var membershipTypeId: Long = 0,
    var membershipType: String? = null,
    var upperImageUrl: String? = null,
    var lowerImageUrl: String? = null,
    var authorUrl: String? = null,
    var userMembershipList: List<UserMembership>? = null,
    var hotTemplateList: List<Template>? = null,
    var newArrivalTemplateList: List<Template>? = null,
    var customerList: MutableList<Customer>? = null,
    /** Whether the user holds this membership type (buying again renews it). */
    var member: Boolean = false,
) {
    /** A membership card on sale; prices in fen. */
    class UserMembership(
        var membershipId: Long = 0,
        var membershipName: String? = null,
        var price: Long = 0,
        var originalPrice: Long = 0,
    )

    class Template(
        var h5Url: String? = null,
        var title: String? = null,
    )

    class Customer(
        var nickname: String? = null,
        var avatar: String? = null,
    )
}
