/*
 * Holds a fixed list of catalog categories for use without the backend. Each entry has a
 * UUID-shaped id, a German display title and an absolute https icon URL on one remote image host.
 * Showing the icons therefore still needs network access; offline, image loading fails while ids
 * and titles stay usable. The titles contain non-ASCII letters such as ä and ü, so any screen or
 * test that renders or compares them must keep UTF-8 intact.
 */
package com.vellavik.multiplatform.service.ecommerce.cart.mock

import com.vellavik.multiplatform.service.catalog.CatalogItemCategory

/**
 * A Kotlin object builds its list once, on first access, and every caller then shares that same
 * read-only List instance. Any test that needs a changed set of categories must therefore build
 * its own list, for instance by filtering or mapping ALL, rather than changing this one. Changing
 * it would affect every other test and preview that reads ALL in the same process. The entries
 * carry no sort key or position field, so order exists only as list order.
 */
object MockCatalogItemCategory {

    /**
     * There are 25 categories, and code that displays the list unsorted shows them in exactly this
     * order, starting with "Aktionen" and ending with "Beleuchten". All ids are distinct, but the
     * ids for "Systainer und Transportsysteme" and "Arbeitsplatz organisieren" differ in a single
     * character. Matching must therefore compare whole ids, never prefixes. No entry has an empty
     * id, title or icon, so this fixture does not exercise blank-field or missing-icon handling. A
     * test for such cases needs extra entries of its own.
     */
    val ALL = listOf(
        CatalogItemCategory(
            id = "2cb381fc-011a-11ee-be54-90ccdfb2773e",
            title = "Aktionen",
            icon = "https://api.qa.toolshop.example/pimservice/Image/SW1hZ2VzL2pwZ19sYXJnZS9jM2UyN2ZmNy1lMDYxLTExZWUtOGE0ZS0wMDUwNTZiM2FkMDE="
        ),
        CatalogItemCategory(
            id = "2de8a06f-8aa3-11ee-81cc-8c8caad7d045",
            title = "Elektrowerkzeug-Sets",
            icon = "https://api.qa.toolshop.example/pimservice/Image/SW1hZ2VzL2pwZ19sYXJnZS9hNWZhODRiNC05MzQ2LTExZWUtOGE0YS0wMDUwNTZiM2FkMDE="
        ),
        CatalogItemCategory(
            id = "091d3a30-0152-11e6-808f-fc4dd43e4e5f",
            title = "Akku-Werkzeug",
            icon = "https://api.qa.toolshop.example/pimservice/Image/SW1hZ2VzL2pwZ19sYXJnZS9mMDc5ZWI0OS1kM2M4LTExZTUtODBkNi0wMDUwNTZiMzE3NzQ="
        ),
        CatalogItemCategory(
            id = "3ea1b5bd-a674-11eb-be15-5405dbed80dd",
            title = "Mobile Stromversorgung",
            icon = "https://api.qa.toolshop.example/pimservice/Image/SW1hZ2VzL2pwZ19sYXJnZS8zMzBjOGQ2Ny05NGRkLTExZWEtODEwOS0wMDUwNTZiMzE3NzQ="
        ),
        CatalogItemCategory(
            id = "eaa27d59-092c-11ee-be54-90ccdfb2773e",
            title = "Exoskelett",
            icon = "https://api.qa.toolshop.example/pimservice/Image/SW1hZ2VzL2pwZ19sYXJnZS9lNzg5NGFlZi02MGZlLTExZWUtOGE0Ny0wMDUwNTZiM2FkMDE="
        ),
        CatalogItemCategory(
            id = "62a535d0-0152-11e6-808f-fc4dd43e4e5f",
            title = "Saugen",
            icon = "https://api.qa.toolshop.example/pimservice/Image/SW1hZ2VzL2pwZ19sYXJnZS9kYTg2MjJmMi1hMjhlLTExZTctODBlMC0wMDUwNTZiMzE3NzQ="
        ),
        CatalogItemCategory(
            id = "31925810-0152-11e6-808f-fc4dd43e4e5f",
            title = "Bohren und Schrauben",
            icon = "https://api.qa.toolshop.example/pimservice/Image/SW1hZ2VzL2pwZ19sYXJnZS9jYzU1OGJjNC1kNjA0LTExZTktODEwMS0wMDUwNTZiMzE3NzQ="
        ),
        CatalogItemCategory(
            id = "6d495ca0-0152-11e6-808f-fc4dd43e4e5f",
            title = "Sägen",
            icon = "https://api.qa.toolshop.example/pimservice/Image/SW1hZ2VzL2pwZ19sYXJnZS9kN2ZlZDUyNS1lYzIxLTExZTUtODBkNy0wMDUwNTZiMzE3NzQ="
        ),
        CatalogItemCategory(
            id = "74de9013-0152-11e6-808f-fc4dd43e4e5f",
            title = "Halbstationäres Arbeiten",
            icon = "https://api.qa.toolshop.example/pimservice/Image/SW1hZ2VzL2pwZ19sYXJnZS8yNTZhN2ExMS0wZWY1LTExZTctODBkYS0wMDUwNTZiMzE3NzQ="
        ),
        CatalogItemCategory(
            id = "83527f9f-0152-11e6-808f-fc4dd43e4e5f",
            title = "Oszillieren",
            icon = "https://api.qa.toolshop.example/pimservice/Image/SW1hZ2VzL2pwZ19sYXJnZS9kN2E3NTdiOC1iMGU3LTExZTgtODBmMC0wMDUwNTZiMzE3NzQ="
        ),
        CatalogItemCategory(
            id = "d1fa2da7-0152-11e6-808f-fc4dd43e4e5f",
            title = "Fräsen",
            icon = "https://api.qa.toolshop.example/pimservice/Image/SW1hZ2VzL2pwZ19sYXJnZS9lNjMzOTFiMy0yNWZjLTExZTUtODBjZi0wMDUwNTZiMzE3NzQ="
        ),
        CatalogItemCategory(
            id = "e03073bf-0152-11e6-808f-fc4dd43e4e5f",
            title = "DOMINO Verbindungssystem",
            icon = "https://api.qa.toolshop.example/pimservice/Image/SW1hZ2VzL2pwZ19sYXJnZS8yYWU4MGQzYi0wZWY0LTExZTctODBkYS0wMDUwNTZiMzE3NzQ="
        ),
        CatalogItemCategory(
            id = "015efd8a-0153-11e6-808f-fc4dd43e4e5f",
            title = "Hobeln",
            icon = "https://api.qa.toolshop.example/pimservice/Image/SW1hZ2VzL2pwZ19sYXJnZS9jMGFiOWRiMy0yNDUwLTExZTUtODBjZi0wMDUwNTZiMzE3NzQ="
        ),
        CatalogItemCategory(
            id = "106125c4-0153-11e6-808f-fc4dd43e4e5f",
            title = "Holzbau",
            icon = "https://api.qa.toolshop.example/pimservice/Image/SW1hZ2VzL2pwZ19sYXJnZS83ZjhlOGVlOS1lYzIxLTExZTUtODBkNy0wMDUwNTZiMzE3NzQ="
        ),
        CatalogItemCategory(
            id = "16a3d0e7-0153-11e6-808f-fc4dd43e4e5f",
            title = "Schleifen",
            icon = "https://api.qa.toolshop.example/pimservice/Image/SW1hZ2VzL2pwZ19sYXJnZS8xODNlMzliMi04ZGVlLTExZTUtODBkNi0wMDUwNTZiMzE3NzQ="
        ),
        CatalogItemCategory(
            id = "3d633a57-cb48-11ea-adfe-54ee75d9cc97",
            title = "Langhalsschleifer",
            icon = "https://api.qa.toolshop.example/pimservice/Image/SW1hZ2VzL2pwZ19sYXJnZS82NTA0NWQ2Ny0xYjg1LTExZTctODBkYS0wMDUwNTZiMzE3NzQ="
        ),
        CatalogItemCategory(
            id = "2a5cd805-0153-11e6-808f-fc4dd43e4e5f",
            title = "Polieren",
            icon = "https://api.qa.toolshop.example/pimservice/Image/SW1hZ2VzL2pwZ19sYXJnZS82YTVjZTJjNi04ZGYwLTExZTUtODBkNi0wMDUwNTZiMzE3NzQ="
        ),
        CatalogItemCategory(
            id = "df38ba40-8916-11e9-af25-d4258bb8a852",
            title = "Trennen",
            icon = "https://api.qa.toolshop.example/pimservice/Image/SW1hZ2VzL2pwZ19sYXJnZS8xZjY2NzFkYi1mMmVlLTExZTgtODBmNC0wMDUwNTZiMzE3NzQ="
        ),
        CatalogItemCategory(
            id = "70705ff5-78ce-11ea-af5b-54e1addba558",
            title = "Bodenlegen",
            icon = "https://api.qa.toolshop.example/pimservice/Image/SW1hZ2VzL2pwZ19sYXJnZS8xMTk4N2Y5MC05NTZiLTExZWMtODEyNC0wMDUwNTZiMzE3NzQ="
        ),
        CatalogItemCategory(
            id = "76245061-0153-11e6-808f-fc4dd43e4e5f",
            title = "Rühren",
            icon = "https://api.qa.toolshop.example/pimservice/Image/SW1hZ2VzL2pwZ19sYXJnZS8xNjM4YTVkMi02ZDlkLTExZWEtODEwNy0wMDUwNTZiMzE3NzQ="
        ),
        CatalogItemCategory(
            id = "18a823c0-0152-11e6-808f-fc4dd43e4e5f",
            title = "Bekanten",
            icon = "https://api.qa.toolshop.example/pimservice/Image/SW1hZ2VzL2pwZ19sYXJnZS8xMGNlZjczZC0yNWJjLTExZTUtODBjZi0wMDUwNTZiMzE3NzQ="
        ),
        CatalogItemCategory(
            id = "385be4a4-0153-11e6-808f-fc4dd43e4e5f",
            title = "Führungssysteme",
            icon = "https://api.qa.toolshop.example/pimservice/Image/SW1hZ2VzL2pwZ19sYXJnZS82ZGVjOTk3ZS0yNWNjLTExZTUtODBjZi0wMDUwNTZiMzE3NzQ="
        ),
        CatalogItemCategory(
            id = "434de25d-0153-11e6-808f-fc4dd43e4e5f",
            title = "Systainer und Transportsysteme",
            icon = "https://api.qa.toolshop.example/pimservice/Image/SW1hZ2VzL2pwZ19sYXJnZS85YTk1MGU0ZS01NmRjLTExZTktODBmYS0wMDUwNTZiMzE3NzQ="
        ),
        CatalogItemCategory(
            id = "434de25f-0153-11e6-808f-fc4dd43e4e5f",
            title = "Arbeitsplatz organisieren",
            icon = "https://api.qa.toolshop.example/pimservice/Image/SW1hZ2VzL2pwZ19sYXJnZS8yMDgxZTE4YS02OTg1LTExZTgtODBlYi0wMDUwNTZiMzE3NzQ="
        ),
        CatalogItemCategory(
            id = "55125cbf-0153-11e6-808f-fc4dd43e4e5f",
            title = "Beleuchten",
            icon = "https://api.qa.toolshop.example/pimservice/Image/SW1hZ2VzL2pwZ19sYXJnZS8zMDJhNDM2My0yNTcyLTExZTUtODBjZi0wMDUwNTZiMzE3NzQ="
        )
    )

}
