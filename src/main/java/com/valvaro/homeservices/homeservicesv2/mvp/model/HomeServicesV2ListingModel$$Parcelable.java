/*
 * Converts a HomeServicesV2ListingModel and everything nested in it to and from an Android Parcel,
 * so the model can be passed wherever a Parcelable is expected and unwrapped again through
 * Parceler's ParcelWrapper. writeToParcel walks the tree through the private write helpers, and
 * the Parcel constructor walks it back through the matching read helpers. Each read helper
 * consumes values by position in exactly the order its write twin produced them. Nullable objects
 * are preceded by a 1 or -1 marker, lists by their size or -1 for a null list, and booleans are
 * sent as 1 or 0. Any field added, removed or reordered on one side must be changed on the other
 * side the same way, or every later read is shifted.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.ParcelWrapper;

/**
 * Holds one model instance. The static CREATOR lets Android rebuild the wrapper, and getParcel
 * hands back the model inside it.
 */
public class HomeServicesV2ListingModel$$Parcelable implements Parcelable, ParcelWrapper<HomeServicesV2ListingModel> {

	/**
	 * The wrapped model. It may be null, and a null model is written as a single -1 with nothing
	 * after it.
	 */
	private HomeServicesV2ListingModel listingModel$$0;
	/**
	 * Android finds this by reflection under the exact name CREATOR when unparcelling, so it must
	 * stay public, static and final.
	 */
	public static final HomeServicesV2ListingModel$$Parcelable.ListingModelParcelCreator CREATOR = new HomeServicesV2ListingModel$$Parcelable.ListingModelParcelCreator();

	/**
	 * The leading int is the presence marker from writeToParcel: -1 leaves the model null, and any
	 * other value means the full tree follows. It has to be consumed before readListingModel runs,
	 * or every field would be read one int early.
	 */
	public HomeServicesV2ListingModel$$Parcelable(Parcel parcel$$3) {
		this.listingModel$$0 = parcel$$3.readInt() == -1?null:this.readListingModel(parcel$$3);
	}

	/**
	 * Stores the reference as given, so changes made to that object before writing are what gets
	 * written.
	 */
	public HomeServicesV2ListingModel$$Parcelable(HomeServicesV2ListingModel listingModel$$2) {
		this.listingModel$$0 = listingModel$$2;
	}

	/**
	 * Mirrors the Parcel constructor: it writes 1 followed by the tree, or only -1 for a null
	 * model. flags is passed down unchanged to every helper.
	 */
	public void writeToParcel(Parcel parcel$$0, int flags) {
		if(this.listingModel$$0 == null) {
			parcel$$0.writeInt(-1);
		} else {
			parcel$$0.writeInt(1);
			this.writeListingModel(this.listingModel$$0, parcel$$0, flags);
		}

	}

	/**
	 * Reads the category listing first and the testimonials second. Each is preceded by its own
	 * marker, matching the order in writeListingModel.
	 */
	private HomeServicesV2ListingModel readListingModel(Parcel parcel$$1) {
		HomeServicesV2ListingModel listingModel$$1 = new HomeServicesV2ListingModel();
		listingModel$$1.categoryListingModel = parcel$$1.readInt() == -1?null:this.readCategoryListingModel(parcel$$1);
		listingModel$$1.testimonialParent = parcel$$1.readInt() == -1?null:this.readTestimonialParent(parcel$$1);
		return listingModel$$1;
	}

	/**
	 * Reads the category parent, then the vendor list, then the product parent. For example, a
	 * vendor list of two entries where the first is null is read as 2, then -1, then 1 followed by
	 * the vendor's fields, giving [null, vendor].
	 */
	private CategoryListingModel readCategoryListingModel(Parcel parcel$$1) {
		CategoryListingModel categoryListingModel$$1 = new CategoryListingModel();
		categoryListingModel$$1.categoryParent = parcel$$1.readInt() == -1?null:this.readCategoryParentModel(parcel$$1);
		int count$$6 = parcel$$1.readInt();
		ArrayList list$$5;
		// A negative count is the -1 written for a null list, so the field comes back null. A
		// count of 0 gives an empty list, so null and empty lists stay distinct.
		if(count$$6 < 0) {
			list$$5 = null;
		} else {
			list$$5 = new ArrayList();

			for(int list$$6 = 0; list$$6 < count$$6; ++list$$6) {
				// Each element carries its own marker, so null entries are restored at the same
				// positions.
				list$$5.add(parcel$$1.readInt() == -1?null:this.readVendorModel(parcel$$1));
			}
		}

		categoryListingModel$$1.vendors = list$$5;
		categoryListingModel$$1.productParent = parcel$$1.readInt() == -1?null:this.readProductsParentModel(parcel$$1);
		return categoryListingModel$$1;
	}

	/**
	 * Field order is categoryList, imageUrlWrapper, title, then offerText, matching
	 * writeCategoryParentModel.
	 */
	private CategoryParentModel readCategoryParentModel(Parcel parcel$$1) {
		CategoryParentModel categoryParentModel$$1 = new CategoryParentModel();
		int count$$4 = parcel$$1.readInt();
		ArrayList list$$3;
		if(count$$4 < 0) {
			list$$3 = null;
		} else {
			list$$3 = new ArrayList();

			for(int list$$4 = 0; list$$4 < count$$4; ++list$$4) {
				list$$3.add(parcel$$1.readInt() == -1?null:this.readCategoryModel(parcel$$1));
			}
		}

		categoryParentModel$$1.categoryList = list$$3;
		categoryParentModel$$1.imageUrlWrapper = parcel$$1.readInt() == -1?null:this.readImageUrl(parcel$$1);
		// Parcel readString and writeString carry null strings themselves, so plain string fields
		// need no marker int.
		categoryParentModel$$1.title = parcel$$1.readString();
		categoryParentModel$$1.offerText = parcel$$1.readString();
		return categoryParentModel$$1;
	}

	/**
	 * Four strings come before the optional image, in the order price, deeplink, id, title.
	 */
	private CategoryModel readCategoryModel(Parcel parcel$$1) {
		CategoryModel categoryModel$$1 = new CategoryModel();
		categoryModel$$1.price = parcel$$1.readString();
		categoryModel$$1.deeplink = parcel$$1.readString();
		categoryModel$$1.id = parcel$$1.readString();
		categoryModel$$1.title = parcel$$1.readString();
		categoryModel$$1.imageUrlWrapper = parcel$$1.readInt() == -1?null:this.readImageUrl(parcel$$1);
		return categoryModel$$1;
	}

	/**
	 * The six density strings are in a fixed, non-sorted order: xxxhdpi, ldpi, mdpi, xxhdpi, hdpi,
	 * xhdpi. writeImageUrl uses the same sequence, and every image field in the tree is read
	 * through this helper.
	 */
	private ImageUrl readImageUrl(Parcel parcel$$1) {
		ImageUrl imageUrl$$1 = new ImageUrl();
		imageUrl$$1.xxxhdpi = parcel$$1.readString();
		imageUrl$$1.ldpi = parcel$$1.readString();
		imageUrl$$1.mdpi = parcel$$1.readString();
		imageUrl$$1.xxhdpi = parcel$$1.readString();
		imageUrl$$1.hdpi = parcel$$1.readString();
		imageUrl$$1.xhdpi = parcel$$1.readString();
		return imageUrl$$1;
	}

	private VendorModel readVendorModel(Parcel parcel$$1) {
		VendorModel vendorModel$$1 = new VendorModel();
		// Only 1 reads as true; 0, or any other value, reads as false.
		vendorModel$$1.isSelected = parcel$$1.readInt() == 1;
		vendorModel$$1.vendorId = parcel$$1.readString();
		vendorModel$$1.vendorName = parcel$$1.readString();
		vendorModel$$1.imageUrlWrapper = parcel$$1.readInt() == -1?null:this.readImageUrl(parcel$$1);
		return vendorModel$$1;
	}

	/**
	 * Reads three strings, then the optional image, then the product list. Unlike most helpers
	 * here, the list comes last.
	 */
	private ProductsParentModel readProductsParentModel(Parcel parcel$$1) {
		ProductsParentModel productsParentModel$$1 = new ProductsParentModel();
		productsParentModel$$1.productTitle = parcel$$1.readString();
		productsParentModel$$1.productId = parcel$$1.readString();
		productsParentModel$$1.currencySymbol = parcel$$1.readString();
		productsParentModel$$1.imageUrlWrapper = parcel$$1.readInt() == -1?null:this.readImageUrl(parcel$$1);
		int count$$1 = parcel$$1.readInt();
		ArrayList list$$0;
		if(count$$1 < 0) {
			list$$0 = null;
		} else {
			list$$0 = new ArrayList();

			for(int list$$1 = 0; list$$1 < count$$1; ++list$$1) {
				list$$0.add(parcel$$1.readInt() == -1?null:this.readProductModel(parcel$$1));
			}
		}

		productsParentModel$$1.productList = list$$0;
		return productsParentModel$$1;
	}

	/**
	 * The int fields minQuantity, maxQuantity and currentIndex are read raw with no marker. The
	 * two booleans are 1/0 ints interleaved between them, and productName is read only after the
	 * price rule list.
	 */
	private ProductModel readProductModel(Parcel parcel$$1) {
		ProductModel productModel$$1 = new ProductModel();
		productModel$$1.productId = parcel$$1.readString();
		productModel$$1.minQuantity = parcel$$1.readInt();
		productModel$$1.isRateCardAvailable = parcel$$1.readInt() == 1;
		productModel$$1.maxQuantity = parcel$$1.readInt();
		productModel$$1.deeplink = parcel$$1.readString();
		productModel$$1.isSelected = parcel$$1.readInt() == 1;
		productModel$$1.currentIndex = parcel$$1.readInt();
		int count$$2 = parcel$$1.readInt();
		ArrayList list$$1;
		if(count$$2 < 0) {
			list$$1 = null;
		} else {
			list$$1 = new ArrayList();

			for(int list$$2 = 0; list$$2 < count$$2; ++list$$2) {
				list$$1.add(parcel$$1.readInt() == -1?null:this.readPriceRuleModel(parcel$$1));
			}
		}

		productModel$$1.priceRules = list$$1;
		productModel$$1.productName = parcel$$1.readString();
		return productModel$$1;
	}

	/**
	 * Reads five strings in the order quantity, productOnInspectionMessage, discount, value,
	 * basePrice.
	 */
	private PriceRuleModel readPriceRuleModel(Parcel parcel$$1) {
		PriceRuleModel priceRuleModel$$1 = new PriceRuleModel();
		priceRuleModel$$1.quantity = parcel$$1.readString();
		priceRuleModel$$1.productOnInspectionMessage = parcel$$1.readString();
		priceRuleModel$$1.discount = parcel$$1.readString();
		priceRuleModel$$1.value = parcel$$1.readString();
		priceRuleModel$$1.basePrice = parcel$$1.readString();
		return priceRuleModel$$1;
	}

	/**
	 * A negative count restores a null testimonials list, and each entry has its own null marker.
	 */
	private TestimonialParent readTestimonialParent(Parcel parcel$$1) {
		TestimonialParent testimonialParent$$1 = new TestimonialParent();
		int count$$8 = parcel$$1.readInt();
		ArrayList list$$7;
		if(count$$8 < 0) {
			list$$7 = null;
		} else {
			list$$7 = new ArrayList();

			for(int list$$8 = 0; list$$8 < count$$8; ++list$$8) {
				list$$7.add(parcel$$1.readInt() == -1?null:this.readTestimonialModel(parcel$$1));
			}
		}

		testimonialParent$$1.testimonials = list$$7;
		return testimonialParent$$1;
	}

	/**
	 * Two separate optional images are read. customerImage comes after professionalName, and
	 * professionalPic comes last after reviewPlatform.
	 */
	private TestimonialModel readTestimonialModel(Parcel parcel$$1) {
		TestimonialModel testimonialModel$$1 = new TestimonialModel();
		testimonialModel$$1.professionalHiredTitle = parcel$$1.readString();
		testimonialModel$$1.professionalRating = parcel$$1.readString();
		testimonialModel$$1.reviewDescription = parcel$$1.readString();
		testimonialModel$$1.professionalName = parcel$$1.readString();
		testimonialModel$$1.customerImage = parcel$$1.readInt() == -1?null:this.readImageUrl(parcel$$1);
		testimonialModel$$1.customerName = parcel$$1.readString();
		testimonialModel$$1.reviewPlatform = parcel$$1.readString();
		testimonialModel$$1.professionalPic = parcel$$1.readInt() == -1?null:this.readImageUrl(parcel$$1);
		return testimonialModel$$1;
	}

	/**
	 * The two top-level children are written in the same order readListingModel reads them. Each
	 * is written as -1 when null, or as 1 followed by its fields.
	 */
	private void writeListingModel(HomeServicesV2ListingModel listingModel$$3, Parcel parcel$$4, int flags$$3) {
		if(listingModel$$3.categoryListingModel == null) {
			parcel$$4.writeInt(-1);
		} else {
			parcel$$4.writeInt(1);
			this.writeCategoryListingModel(listingModel$$3.categoryListingModel, parcel$$4, flags$$3);
		}

		if(listingModel$$3.testimonialParent == null) {
			parcel$$4.writeInt(-1);
		} else {
			parcel$$4.writeInt(1);
			this.writeTestimonialParent(listingModel$$3.testimonialParent, parcel$$4, flags$$3);
		}

	}

	/**
	 * Writes categoryParent, then vendors, then productParent. The vendor list's size goes first,
	 * because the reader uses it as its loop count.
	 */
	private void writeCategoryListingModel(CategoryListingModel categoryListingModel$$3, Parcel parcel$$4, int flags$$3) {
		if(categoryListingModel$$3.categoryParent == null) {
			parcel$$4.writeInt(-1);
		} else {
			parcel$$4.writeInt(1);
			this.writeCategoryParentModel(categoryListingModel$$3.categoryParent, parcel$$4, flags$$3);
		}

		if(categoryListingModel$$3.vendors == null) {
			parcel$$4.writeInt(-1);
		} else {
			parcel$$4.writeInt(categoryListingModel$$3.vendors.size());
			Iterator i$$6 = categoryListingModel$$3.vendors.iterator();

			while(i$$6.hasNext()) {
				// The cast assumes every list element is a VendorModel. An element of another type
				// throws ClassCastException partway through writing.
				VendorModel productsParentModel$$4 = (VendorModel)i$$6.next();
				if(productsParentModel$$4 == null) {
					parcel$$4.writeInt(-1);
				} else {
					parcel$$4.writeInt(1);
					this.writeVendorModel(productsParentModel$$4, parcel$$4, flags$$3);
				}
			}
		}

		if(categoryListingModel$$3.productParent == null) {
			parcel$$4.writeInt(-1);
		} else {
			parcel$$4.writeInt(1);
			this.writeProductsParentModel(categoryListingModel$$3.productParent, parcel$$4, flags$$3);
		}

	}

	/**
	 * Writes the category list (size, then a marker and fields per element), then the marked
	 * image, then title and offerText.
	 */
	private void writeCategoryParentModel(CategoryParentModel categoryParentModel$$3, Parcel parcel$$4, int flags$$3) {
		if(categoryParentModel$$3.categoryList == null) {
			parcel$$4.writeInt(-1);
		} else {
			parcel$$4.writeInt(categoryParentModel$$3.categoryList.size());
			Iterator i$$4 = categoryParentModel$$3.categoryList.iterator();

			while(i$$4.hasNext()) {
				CategoryModel productModel$$4 = (CategoryModel)i$$4.next();
				if(productModel$$4 == null) {
					parcel$$4.writeInt(-1);
				} else {
					parcel$$4.writeInt(1);
					this.writeCategoryModel(productModel$$4, parcel$$4, flags$$3);
				}
			}
		}

		if(categoryParentModel$$3.imageUrlWrapper == null) {
			parcel$$4.writeInt(-1);
		} else {
			parcel$$4.writeInt(1);
			this.writeImageUrl(categoryParentModel$$3.imageUrlWrapper, parcel$$4, flags$$3);
		}

		parcel$$4.writeString(categoryParentModel$$3.title);
		parcel$$4.writeString(categoryParentModel$$3.offerText);
	}

	/**
	 * Mirrors readCategoryModel: four strings, then the image with its marker.
	 */
	private void writeCategoryModel(CategoryModel categoryModel$$3, Parcel parcel$$4, int flags$$3) {
		parcel$$4.writeString(categoryModel$$3.price);
		parcel$$4.writeString(categoryModel$$3.deeplink);
		parcel$$4.writeString(categoryModel$$3.id);
		parcel$$4.writeString(categoryModel$$3.title);
		if(categoryModel$$3.imageUrlWrapper == null) {
			parcel$$4.writeInt(-1);
		} else {
			parcel$$4.writeInt(1);
			this.writeImageUrl(categoryModel$$3.imageUrlWrapper, parcel$$4, flags$$3);
		}

	}

	/**
	 * Takes a non-null ImageUrl. Callers write the presence marker and skip this call when the
	 * image is null.
	 */
	private void writeImageUrl(ImageUrl imageUrl$$3, Parcel parcel$$4, int flags$$3) {
		parcel$$4.writeString(imageUrl$$3.xxxhdpi);
		parcel$$4.writeString(imageUrl$$3.ldpi);
		parcel$$4.writeString(imageUrl$$3.mdpi);
		parcel$$4.writeString(imageUrl$$3.xxhdpi);
		parcel$$4.writeString(imageUrl$$3.hdpi);
		parcel$$4.writeString(imageUrl$$3.xhdpi);
	}

	/**
	 * The boolean is written as 1 or 0, which readVendorModel turns back with a check for 1.
	 */
	private void writeVendorModel(VendorModel vendorModel$$3, Parcel parcel$$4, int flags$$3) {
		parcel$$4.writeInt(vendorModel$$3.isSelected?1:0);
		parcel$$4.writeString(vendorModel$$3.vendorId);
		parcel$$4.writeString(vendorModel$$3.vendorName);
		if(vendorModel$$3.imageUrlWrapper == null) {
			parcel$$4.writeInt(-1);
		} else {
			parcel$$4.writeInt(1);
			this.writeImageUrl(vendorModel$$3.imageUrlWrapper, parcel$$4, flags$$3);
		}

	}

	/**
	 * Writes three strings, then the marked image, then the product list with its size and
	 * per-element markers, in the same order readProductsParentModel uses.
	 */
	private void writeProductsParentModel(ProductsParentModel productsParentModel$$3, Parcel parcel$$4, int flags$$3) {
		parcel$$4.writeString(productsParentModel$$3.productTitle);
		parcel$$4.writeString(productsParentModel$$3.productId);
		parcel$$4.writeString(productsParentModel$$3.currencySymbol);
		if(productsParentModel$$3.imageUrlWrapper == null) {
			parcel$$4.writeInt(-1);
		} else {
			parcel$$4.writeInt(1);
			this.writeImageUrl(productsParentModel$$3.imageUrlWrapper, parcel$$4, flags$$3);
		}

		if(productsParentModel$$3.productList == null) {
			parcel$$4.writeInt(-1);
		} else {
			parcel$$4.writeInt(productsParentModel$$3.productList.size());
			Iterator i$$2 = productsParentModel$$3.productList.iterator();

			while(i$$2.hasNext()) {
				ProductModel productModel$$3 = (ProductModel)i$$2.next();
				if(productModel$$3 == null) {
					parcel$$4.writeInt(-1);
				} else {
					parcel$$4.writeInt(1);
					this.writeProductModel(productModel$$3, parcel$$4, flags$$3);
				}
			}
		}

	}

	/**
	 * The int fields are written as plain values, so any int, including negatives, round-trips
	 * unchanged. Only lists and objects get markers.
	 */
	private void writeProductModel(ProductModel productModel$$3, Parcel parcel$$4, int flags$$3) {
		parcel$$4.writeString(productModel$$3.productId);
		parcel$$4.writeInt(productModel$$3.minQuantity);
		parcel$$4.writeInt(productModel$$3.isRateCardAvailable?1:0);
		parcel$$4.writeInt(productModel$$3.maxQuantity);
		parcel$$4.writeString(productModel$$3.deeplink);
		parcel$$4.writeInt(productModel$$3.isSelected?1:0);
		parcel$$4.writeInt(productModel$$3.currentIndex);
		if(productModel$$3.priceRules == null) {
			parcel$$4.writeInt(-1);
		} else {
			parcel$$4.writeInt(productModel$$3.priceRules.size());
			Iterator i$$3 = productModel$$3.priceRules.iterator();

			while(i$$3.hasNext()) {
				PriceRuleModel priceRuleModel$$3 = (PriceRuleModel)i$$3.next();
				if(priceRuleModel$$3 == null) {
					parcel$$4.writeInt(-1);
				} else {
					parcel$$4.writeInt(1);
					this.writePriceRuleModel(priceRuleModel$$3, parcel$$4, flags$$3);
				}
			}
		}

		parcel$$4.writeString(productModel$$3.productName);
	}

	/**
	 * Writes five strings in the order that readPriceRuleModel expects.
	 */
	private void writePriceRuleModel(PriceRuleModel priceRuleModel$$3, Parcel parcel$$4, int flags$$3) {
		parcel$$4.writeString(priceRuleModel$$3.quantity);
		parcel$$4.writeString(priceRuleModel$$3.productOnInspectionMessage);
		parcel$$4.writeString(priceRuleModel$$3.discount);
		parcel$$4.writeString(priceRuleModel$$3.value);
		parcel$$4.writeString(priceRuleModel$$3.basePrice);
	}

	/**
	 * Writes the size, or -1 for a null list, and then for each testimonial either -1 or 1
	 * followed by its fields.
	 */
	private void writeTestimonialParent(TestimonialParent testimonialParent$$3, Parcel parcel$$4, int flags$$3) {
		if(testimonialParent$$3.testimonials == null) {
			parcel$$4.writeInt(-1);
		} else {
			parcel$$4.writeInt(testimonialParent$$3.testimonials.size());
			Iterator i$$8 = testimonialParent$$3.testimonials.iterator();

			while(i$$8.hasNext()) {
				TestimonialModel testimonialModel$$3 = (TestimonialModel)i$$8.next();
				if(testimonialModel$$3 == null) {
					parcel$$4.writeInt(-1);
				} else {
					parcel$$4.writeInt(1);
					this.writeTestimonialModel(testimonialModel$$3, parcel$$4, flags$$3);
				}
			}
		}

	}

	/**
	 * customerImage and professionalPic each get their own marker, placed at the positions
	 * readTestimonialModel reads them.
	 */
	private void writeTestimonialModel(TestimonialModel testimonialModel$$3, Parcel parcel$$4, int flags$$3) {
		parcel$$4.writeString(testimonialModel$$3.professionalHiredTitle);
		parcel$$4.writeString(testimonialModel$$3.professionalRating);
		parcel$$4.writeString(testimonialModel$$3.reviewDescription);
		parcel$$4.writeString(testimonialModel$$3.professionalName);
		if(testimonialModel$$3.customerImage == null) {
			parcel$$4.writeInt(-1);
		} else {
			parcel$$4.writeInt(1);
			this.writeImageUrl(testimonialModel$$3.customerImage, parcel$$4, flags$$3);
		}

		parcel$$4.writeString(testimonialModel$$3.customerName);
		parcel$$4.writeString(testimonialModel$$3.reviewPlatform);
		if(testimonialModel$$3.professionalPic == null) {
			parcel$$4.writeInt(-1);
		} else {
			parcel$$4.writeInt(1);
			this.writeImageUrl(testimonialModel$$3.professionalPic, parcel$$4, flags$$3);
		}

	}

	/**
	 * Returns 0, meaning the contents hold no file descriptors.
	 */
	public int describeContents() {
		return 0;
	}

	/**
	 * Returns the wrapped model. It is null when the wrapper was built from a null model or read
	 * back from a -1 marker.
	 */
	public HomeServicesV2ListingModel getParcel() {
		return this.listingModel$$0;
	}

	/**
	 * The factory Android uses through the CREATOR field.
	 */
	public static final class ListingModelParcelCreator implements Creator<HomeServicesV2ListingModel$$Parcelable> {

		/**
		 * Delegates to the Parcel constructor, which reads the whole tree from the parcel's
		 * current position.
		 */
		public HomeServicesV2ListingModel$$Parcelable createFromParcel(Parcel parcel$$2) {
			return new HomeServicesV2ListingModel$$Parcelable(parcel$$2);
		}

		/**
		 * Returns an array of the requested size with every slot null.
		 */
		public HomeServicesV2ListingModel$$Parcelable[] newArray(int size$$1) {
			return new HomeServicesV2ListingModel$$Parcelable[size$$1];
		}
	}

}
