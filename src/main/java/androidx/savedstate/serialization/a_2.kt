/*
 * Bundles many small callbacks into one Function1 class, and the constructor's c picks which
 * branch invoke runs on its single argument. The branches fall into groups: serializer lookups for
 * a KClass or a list of serializers, setup of NavArgumentBuilder and PopUpToBuilder instances,
 * navigation-option blocks that hand a further a_2 instance to the builder, id selection for
 * DataAds and DataAuctions, and click logging to standard output. Each branch casts p1 to the type
 * it expects, so an argument of another type throws ClassCastException.
 */
package androidx.savedstate.serialization

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.PopUpToBuilder
import androidx.savedstate.serialization.serializers.SparseArraySerializer

import kotlin.reflect.KClass

import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.SerializersCacheKt
import kotlinx.serialization.SerializersKt
import kotlinx.serialization.builtins.BuiltinSerializersKt
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.internal.PlatformKt
import kotlinx.serialization.internal.SerializerCache

import net.evtaria.bamanbefrosh.data.model.DataAds
import net.evtaria.bamanbefrosh.data.model.DataAuctions

// Runs one of several small lambdas, chosen by c.
class a_2(@JvmField val c: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // Both values are read once before the when. Cases 9, 10 and 15 pass b to the argument
        // builder, and the other argument cases from 6 to 18 pass j.
        val b = NavType.b
        val j = NavType.j
        when (c) {
            0 -> {
                val serializers = p1 as List<*>
                // Only the first serializer in the list is used; an empty list makes first() throw
                // NoSuchElementException.
                return SparseArraySerializer(serializers.first() as KSerializer<*>)
            }

            1 -> {
                val kClass = p1 as KClass<*>
                val serializerCache: SerializerCache = SerializersCacheKt.a
                // If SerializersKt.b gives null, the result becomes a PolymorphicSerializer when
                // PlatformKt.c accepts the class, and otherwise null.
                return SerializersKt.b(kClass) ?: if (PlatformKt.c(kClass)) {
                    PolymorphicSerializer(kClass as KClass<Any>)
                } else {
                    null
                }
            }

            2 -> {
                val kClass = p1 as KClass<*>
                val serializerCache: SerializerCache = SerializersCacheKt.a
                // This repeats the lookup from case 1.
                val found: KSerializer<*>? = SerializersKt.b(kClass) ?: if (PlatformKt.c(kClass)) {
                    PolymorphicSerializer(kClass as KClass<Any>)
                } else {
                    null
                }
                // A null lookup stays null, so BuiltinSerializersKt.c is only called with a
                // serializer that was found.
                return found?.let { BuiltinSerializersKt.c(it as KSerializer<Any>) }
            }

            3 -> {
                val buildClassSerialDescriptor = p1 as ClassSerialDescriptorBuilder
            }

            4 -> {
                val buildClassSerialDescriptor = p1 as ClassSerialDescriptorBuilder
            }

            5 -> {
                val buildPopUpTo = p1 as PopUpToBuilder
                // This is the only PopUpToBuilder case that sets a to true; cases 23, 25 and 26
                // set it to false.
                buildPopUpTo.a = true
            }

            6 -> {
                val defAuthorsArg = p1 as NavArgumentBuilder
                defAuthorsArg.a(j)
            }

            7 -> {
                val forCoins = p1 as NavArgumentBuilder
                forCoins.a(j)
                // Cases 7 and 8 apply the same four settings, so a change to one probably belongs
                // in both.
                forCoins.a.c = ""
                forCoins.a.d = true
                forCoins.a.b = true
            }

            8 -> {
                val forBlockchains = p1 as NavArgumentBuilder
                forBlockchains.a(j)
                forBlockchains.a.c = ""
                forBlockchains.a.d = true
                forBlockchains.a.b = true
            }

            9 -> {
                val forRowsData = p1 as NavArgumentBuilder
                forRowsData.a(b)
            }

            10 -> {
                val forIsLogoAnimated = p1 as NavArgumentBuilder
                forIsLogoAnimated.a(b)
            }

            11 -> {
                val forWebsite = p1 as NavArgumentBuilder
                forWebsite.a(j)
            }

            12 -> {
                val forSymbol = p1 as NavArgumentBuilder
                forSymbol.a(j)
            }

            13 -> {
                val forLogoUrl = p1 as NavArgumentBuilder
                forLogoUrl.a(j)
            }

            14 -> {
                val forId = p1 as NavArgumentBuilder
                forId.a(j)
            }

            15 -> {
                val forContinue = p1 as NavArgumentBuilder
                forContinue.a(b)
            }

            16 -> {
                val forChainId = p1 as NavArgumentBuilder
                forChainId.a(j)
            }

            17 -> {
                val forContractAddress = p1 as NavArgumentBuilder
                forContractAddress.a(j)
            }

            18 -> {
                val forName = p1 as NavArgumentBuilder
                forName.a(j)
            }

            19 -> {
                val ads = p1 as DataAds
                // Prefers slug and falls back to id only when slug is null. For example, slug
                // "promo" returns "promo", and a null slug with id 42 returns 42.
                return ads.slug ?: ads.id
            }

            20 -> {
                val id = p1 as Long
            }

            21 -> {
                val auctions = p1 as DataAuctions
                return auctions.slug ?: auctions.id
            }

            22 -> {
                val navOptions = p1 as NavOptionsBuilder
                // The nested a_2(26) is passed along with "home". If it is invoked with a
                // PopUpToBuilder, it sets a to false, just as the a_2(25) and a_2(23) in cases 24
                // and 27 do.
                navOptions.b("home", a_2(26))
            }

            23 -> {
                val buildPopUpTo = p1 as PopUpToBuilder
                buildPopUpTo.a = false
            }

            24 -> {
                val navOptions = p1 as NavOptionsBuilder
                navOptions.b("home", a_2(25))
            }

            25 -> {
                val buildPopUpTo = p1 as PopUpToBuilder
                buildPopUpTo.a = false
            }

            26 -> {
                val buildPopUpTo = p1 as PopUpToBuilder
                buildPopUpTo.a = false
            }

            27 -> {
                val navOptions = p1 as NavOptionsBuilder
                navOptions.b("home", a_2(23))
            }

            28 -> {
                val price = p1 as String
                // Case 28 and the else branch only print to standard output and return Unit.
                println("Clicked on asset price: $price")
            }

            else -> {
                // Any c outside 0 to 28 lands here, so p1 must then be a String.
                val brand = p1 as String
                println("Clicked on brand: $brand")
            }
        }
        // Every branch without its own return ends here with Unit, which includes all
        // builder-mutating cases.
        return Unit
    }
}
