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
) {
    /** A membership card on sale; no screen in the tree reads a field of it yet. */
    class UserMembership

    class Template(
        var h5Url: String? = null,
    )

    class Customer(
        var nickname: String? = null,
        var avatar: String? = null,
    )
}
