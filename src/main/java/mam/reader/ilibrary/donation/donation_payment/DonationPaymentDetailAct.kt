package mam.reader.ilibrary.donation.donation_payment

import androidx.appcompat.app.AppCompatActivity

/**
 * Only started by the screens of this app so far: nothing of it is called.
 */
class DonationPaymentDetailAct : AppCompatActivity()
