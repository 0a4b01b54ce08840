/*
 * Stand-in data for the older servers (no such server can be reached here): the small catalog and
 * dealer list the legacy stand-in server answers from.
 */
package com.vellavik.stubs.server.legacy;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

final class LegacyCatalog {

    private LegacyCatalog() {
    }

    /** The catalogs the product information service holds, by locale. */
    static final List<String> LOCALES = Arrays.asList("de-DE", "en-GB");

    static final class Product {
        final String salesProductNumber;
        final String ean;
        final String name;
        final String type;          // "MachineModel" or "SupplyModel"
        final String category;      // supply category id, or machine chapter id for machines
        final String priceWithTaxes;
        final String substitute;    // the sales product number of the product that replaces it, or null

        Product(String salesProductNumber, String ean, String name, String type, String category, String priceWithTaxes) {
            this(salesProductNumber, ean, name, type, category, priceWithTaxes, null);
        }

        Product(String salesProductNumber, String ean, String name, String type, String category, String priceWithTaxes,
                String substitute) {
            this.substitute = substitute;
            this.salesProductNumber = salesProductNumber;
            this.ean = ean;
            this.name = name;
            this.type = type;
            this.category = category;
            this.priceWithTaxes = priceWithTaxes;
        }
    }

    static final class Category {
        final String id;
        final String title;
        final String parent;
        final String className;

        Category(String id, String title, String parent, String className) {
            this.id = id;
            this.title = title;
            this.parent = parent;
            this.className = className;
        }
    }

    /** Application categories, machine categories, machine chapters and supply categories. */
    static final List<Category> CATEGORIES = Arrays.asList(
        new Category("sanding", "Sanding", null, "ApplicationCategory"),
        new Category("sawing", "Sawing", null, "ApplicationCategory"),
        new Category("eccentric-sanders", "Eccentric sanders", "sanding", "MachineCategory"),
        new Category("plunge-saws", "Plunge-cut saws", "sawing", "MachineCategory"),
        new Category("ets-150", "ETS 150", "eccentric-sanders", "MachineChapter"),
        new Category("ts-55", "TS 55", "plunge-saws", "MachineChapter"),
        new Category("abrasives-150", "Abrasives D150", "ets-150", "SupplyCategory"),
        new Category("saw-blades-160", "Saw blades 160 mm", "ts-55", "SupplyCategory")
    );

    static final List<Product> PRODUCTS = Arrays.asList(
        new Product("575020", "4014549350410", "Eccentric sander ETS 150/3", "MachineModel", "ets-150", "339,00 EUR"),
        new Product("576703", "4014549372719", "Plunge-cut saw TS 55 F", "MachineModel", "ts-55", "575,00 EUR"),
        new Product("575163", "4014549229905", "Abrasive Granat STF D150/48 P120", "SupplyModel", "abrasives-150", "49,50 EUR"),
        new Product("575164", "4014549229912", "Abrasive Granat STF D150/48 P180", "SupplyModel", "abrasives-150", "49,50 EUR", "577151"),
        new Product("577151", "4014549400153", "Abrasive Rubin 2 STF D150/48 P180", "SupplyModel", null, "52,90 EUR"),
        new Product("491952", "4014549035652", "Saw blade HW 160x2,2x20 W28", "SupplyModel", "saw-blades-160", "62,90 EUR")
    );

    /** Technical data of a product (label and value), by sales product number. */
    static final Map<String, String[][]> TECHNICAL_DATA = Collections.singletonMap("577151", new String[][] {
        {"Diameter", "150 mm"}, {"Grit", "P180"}, {"Number of holes", "48"}
    });

    static final class Dealer {
        final String accountKey;
        final String name1;
        final String streetAndHouseNumber;
        final String postalCode;
        final String city;
        final String country;
        final String phone;
        final String mail;
        final List<String> branches;
        /** "latitude,longitude" */
        final String location;

        Dealer(String accountKey, String name1, String streetAndHouseNumber, String postalCode, String city,
               String country, String phone, String mail, List<String> branches, String location) {
            this.accountKey = accountKey;
            this.name1 = name1;
            this.streetAndHouseNumber = streetAndHouseNumber;
            this.postalCode = postalCode;
            this.city = city;
            this.country = country;
            this.phone = phone;
            this.mail = mail;
            this.branches = branches;
            this.location = location;
        }
    }

    static final List<Dealer> DEALERS = Arrays.asList(
        new Dealer("100200", "Holzbedarf Berger", "Hauptstr. 1", "70173", "Stuttgart", "DE",
            "+49 711 100200", "order@berger.example", Arrays.asList("carpentry", "joinery"), "48.7784,9.1800"),
        new Dealer("100300", "Werkzeug Krause", "Marktplatz 5", "80331", "Muenchen", "DE",
            "+49 89 100300", "order@krause.example", Arrays.asList("painting"), "48.1374,11.5755"),
        new Dealer("200100", "Tools Wien", "Ringstr. 12", "1010", "Wien", "AT",
            "+43 1 200100", "order@tools-wien.example", Arrays.asList("carpentry"), "48.2100,16.3700"),
        new Dealer("300100", "Berger Outils", "Rue du Bois 3", "1000", "Bruxelles", "BE",
            "+32 2 300100", "commande@berger-outils.example", Arrays.asList("joinery"), "50.8466,4.3528")
    );
}
