/*
 * Drives each living-room activity through the Partida helper, starting from the room of a new
 * pet. entrar holds the right key until the room has scrolled to a given x, presses select and
 * waits for the activity number. atras goes back to the room. The tests move timestamps back
 * instead of waiting in real time. From the starting felicidad and personalidad of 70, they check
 * the exact gains.
 */
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The places of the living room: TV, reading, phone, WC and kitchen. */
public class ActividadesTest {
	Partida p;

	@Before public void salon() { p=Partida.jugando(); }

	@After public void fin() { p.terminar(); }

	/** Walks right until the room is scrolled to x, then select. */
	void entrar(int x, int actividad) {
		// The x values used, -20, -70, -125 and -185, reach the TV, reading, phone and kitchen,
		// which are activities 1, 2, 3 and 5.
		p.mantener(Partida.DERECHA, () -> p.ss.salon.x<=x);
		p.pulsar(Partida.SELECT);
		p.esperar(() -> p.ss.actividad==actividad);
		p.listo();
	}

	void atras() {
		p.pulsar(Partida.ATRAS);
		p.esperar(() -> p.ss.actividad==0);
		assertNotNull(p.ss.salon.sprites[1]);
	}

	@Test public void teleCambiaDeCanalYCadaDiezMinutosDaFelicidad() {
		entrar(-20,1);
		assertEquals(1,p.ss.miclasetv.canaltv);
		p.esperar(() -> p.ss.miclasetv.canaltv==2);
		// A start time 600001 ms ago is just over ten minutes. On the next tick felicidad goes
		// from 70 to 75 and personalidad from 70 to 69, and leaving sets timetv back to 0.
		p.serie(() -> p.ss.timetv=System.currentTimeMillis()-600001);
		p.esperar(() -> p.ss.felicidad==75);
		assertEquals(69,p.ss.personalidad);
		atras();
		assertEquals(0,p.ss.timetv);
	}

	@Test public void leerCadaDiezMinutosDaPersonalidad() {
		entrar(-70,2);
		assertNotNull(p.ss.miclaseleer);
		p.serie(() -> p.ss.timenovela=System.currentTimeMillis()-600001);
		p.esperar(() -> p.ss.personalidad==75);
		atras();
		assertEquals(0,p.ss.timenovela);
	}

	@Test public void telefonoEligeContactoLlamaYNoRepiteEnMediaHora() {
		entrar(-125,3);
		clasetelefono tf=p.ss.miclasetelefono;
		// The contact cursor wraps: up from 1 goes to 5, down from 5 goes to 1, and two more
		// presses down reach contact 3.
		p.pulsar(Partida.ARRIBA);
		assertEquals(5,tf.posicionindicadortf);
		p.pulsar(Partida.ABAJO);
		assertEquals(1,tf.posicionindicadortf);
		p.pulsar(Partida.ABAJO);
		p.pulsar(Partida.ABAJO);
		assertEquals(3,tf.posicionindicadortf);
		// Ralf: his question at step 5; "Vaya lo siento" ends the call with felicidad +5
		p.pulsar(Partida.SELECT);
		assertEquals(1,tf.subactividad);
		p.esperar(() -> tf.frase==5);
		p.pulsar(Partida.ABAJO);
		assertEquals(2,tf.posicionindicadorfrase);
		p.pulsar(Partida.SELECT);
		p.esperar(() -> p.ss.actividad==0);
		assertEquals(75,p.ss.felicidad);
		// again: "Le acabas de llamar!"
		entrar(-125,3);
		clasetelefono tf2=p.ss.miclasetelefono;
		p.pulsar(Partida.ABAJO);
		p.pulsar(Partida.ABAJO);
		p.pulsar(Partida.SELECT);
		assertEquals(0,tf2.subactividad);
		assertTrue(tf2.mostrarnotfaese>0);
		atras();
	}

	/** Walks inside the WC to a spot, takes it, and waits for the walking screen again. */
	void wc(int tecla, BooleanSupplier sitio) {
		// The helper holds the key only when the pet is not already at the spot. It waits for
		// tiempominactividad to reach 0, otherwise SELECT would be ignored.
		if (!sitio.getAsBoolean()) p.mantener(tecla, sitio);
		p.esperar(() -> p.ss.miclasewc.tiempominactividad==0);
		p.pulsar(Partida.SELECT);
		assertTrue(p.ss.miclasewc.subactividad>0);
		p.pulsar(Partida.ATRAS);
		assertEquals(4,p.ss.actividad);
		p.esperar(() -> p.ss.miclasewc.subactividad==0);
	}

	@Test public void wcDuchaDientesMedicinaYVater() {
		// at the start the pet stands at the WC's door, and walks in at x 62: the teeth
		p.pulsar(Partida.SELECT);
		p.esperar(() -> p.ss.actividad==4);
		wc(Partida.DERECHA, () -> p.ss.xbupi>55 && p.ss.xbupi<85);
		assertEquals(100,p.ss.dientes);
		wc(Partida.IZQUIERDA, () -> p.ss.xbupi<20);
		assertEquals(100,p.ss.ducha);
		wc(Partida.DERECHA, () -> p.ss.xbupi>=95);
		// The medicine raises salud by one, from 70 to 71.
		assertEquals(71,p.ss.salud);
		wc(Partida.DERECHA, () -> p.ss.xbupi>=125);
		assertEquals(100,p.ss.caca);
		atras();
	}

	@Test public void cocinaComeYNoRepiteLasDosUltimas() {
		entrar(-185,5);
		clasecocina c=p.ss.miclasecocina;
		// The food cursor starts at 3, and three presses up reach 8 (3, 2, 1, 8). One press down
		// wraps to 1.
		assertEquals(3,c.posicionindicadorcomida);
		p.pulsar(Partida.ARRIBA);
		p.pulsar(Partida.ARRIBA);
		p.pulsar(Partida.ARRIBA);
		assertEquals(8,c.posicionindicadorcomida);
		p.pulsar(Partida.ABAJO);
		assertEquals(1,c.posicionindicadorcomida);
		p.pulsar(Partida.SELECT);
		assertEquals(4,c.subactividad);
		assertEquals(65,p.ss.hambre);
		p.pulsar(Partida.ATRAS);
		assertEquals(5,p.ss.actividad);
		p.esperar(() -> c.subactividad==1);
		assertEquals(10,p.ss.ultimocambio2);
		// food 1 again is refused; food 2, then 1 still refused; at most 100
		p.listo();
		p.pulsar(Partida.SELECT);
		assertTrue(c.mostrarnocomoeso>0);
		assertEquals(1,c.subactividad);
		p.pulsar(Partida.ABAJO);
		// With hambre set to 95, food 2 brings it to 100 and no higher.
		p.serie(() -> p.ss.hambre=95);
		p.pulsar(Partida.SELECT);
		assertEquals(100,p.ss.hambre);
		p.esperar(() -> c.subactividad==1);
		p.listo();
		p.pulsar(Partida.ARRIBA);
		// The message counter is cleared so that the next check sees a new refusal: food 1 is
		// still one of the last two eaten. Two presses down then reach food 3, which is accepted.
		p.serie(() -> c.mostrarnocomoeso=0);
		p.pulsar(Partida.SELECT);
		assertTrue(c.mostrarnocomoeso>0);
		p.pulsar(Partida.ABAJO);
		p.pulsar(Partida.ABAJO);
		p.pulsar(Partida.SELECT);
		assertEquals(4,c.subactividad);
		p.esperar(() -> c.subactividad==1);
		p.listo();
		atras();
	}
}
